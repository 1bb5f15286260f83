package cn.com.gardetix.data.model.personal;

/**
 * Industry chain the account may open, one entry of PersonMenuData.
 */
public class ChainMenuData {
    private String chainCode;

    public String getChainCode() {
        return chainCode;
    }

    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }
}
