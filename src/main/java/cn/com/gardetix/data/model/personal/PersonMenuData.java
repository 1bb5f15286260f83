/*
 * Wraps a single list of ChainMenuData. The setter stores the caller's list reference directly.
 */
package cn.com.gardetix.data.model.personal;

import java.util.List;

public class PersonMenuData {

    private List<ChainMenuData> data;

    public List<ChainMenuData> getData() {
        return data;
    }

    public void setData(List<ChainMenuData> data) {
        this.data = data;
    }
}
