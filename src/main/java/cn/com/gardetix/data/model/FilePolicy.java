/*
 * Holds upload policy values: access id, policy, signature, target dir, host, expiry, callback and
 * file name, all as strings. It has only getters, and nothing in these files assigns its fields,
 * so every value is null unless set from outside by field access.
 */
package cn.com.gardetix.data.model;

public class FilePolicy {

    private String accessid;
    private String policy;
    private String signature;
    private String dir;
    private String host;
    private String expire;
    private String callback;
    private String filename;

    public String getAccessid() {
        return accessid;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getDir() {
        return dir;
    }

    public String getHost() {
        return host;
    }

    public String getExpire() {
        return expire;
    }

    public String getCallback() {
        return callback;
    }

    public String getFilename() {
        return filename;
    }
}
