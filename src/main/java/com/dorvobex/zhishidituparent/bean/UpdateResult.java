/*
 * Mutable holder that pairs a status (a success flag plus error code and message strings) with a
 * detail object of three strings; setters fill it and getters return it unchanged, with no
 * validation or defaults beyond Java's null and false.
 */
package com.dorvobex.zhishidituparent.bean;

public class UpdateResult {
    
    /**
     * Stays null until setData is called, so callers must check it before reading detail fields.
     */
    private UpdateDetail data;
    private String errcode;
    private String errmsg;
    /**
     * Defaults to false, so an unfilled result reports failure.
     */
    private boolean succflag;
    
    public UpdateDetail getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public boolean isSuccflag() {
        return succflag;
    }

    public void setData(UpdateDetail data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setSuccflag(boolean succflag) {
        this.succflag = succflag;
    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing instance, as in
     * outer.new UpdateDetail().
     */
    public class UpdateDetail{
        private String latestVersion;
        private String updateAddress;
        private String updateContent;
        
        public String getLatestVersion() {
            return latestVersion;
        }
        public String getUpdateAddress() {
            return updateAddress;
        }
        public String getUpdateContent() {
            return updateContent;
        }
        public void setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
        }
        public void setUpdateAddress(String updateAddress) {
            this.updateAddress = updateAddress;
        }
        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }
        

    }
}
