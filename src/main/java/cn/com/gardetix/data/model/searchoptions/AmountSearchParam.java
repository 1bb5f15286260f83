/*
 * Describes one amount range as a type code plus start and end bounds held as long. The
 * no-argument constructor leaves type at 1 and both bounds at 0. The three-argument constructor
 * sets all three at once and does not check that start is at most end.
 */
package cn.com.gardetix.data.model.searchoptions;

import java.io.Serializable;

public class AmountSearchParam implements Serializable{
    private int type = 1;
    private long startAmount = 0;
    private long endAmount = 0;

    public AmountSearchParam(){

    }

    public AmountSearchParam(int type, long startAmount, long endAmount) {
        this.type = type;
        this.startAmount = startAmount;
        this.endAmount = endAmount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartAmount() {
        return startAmount;
    }

    public void setStartAmount(long startAmount) {
        this.startAmount = startAmount;
    }

    public long getEndAmount() {
        return endAmount;
    }

    public void setEndAmount(long endAmount) {
        this.endAmount = endAmount;
    }
}
