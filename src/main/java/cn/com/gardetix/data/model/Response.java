/*
 * Generic envelope whose success flag is a separate boolean, false by default, so a fresh instance
 * reads as failed until setSuccess(true). resCode and resMsg are strings, and data holds the
 * payload of type T.
 */
package cn.com.gardetix.data.model;

/**
 * Envelope of every service answer: result code, message, success flag and the payload.
 */
public class Response<T> {
    private String resCode;
    private String resMsg;
    private boolean success;
    private T data;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
