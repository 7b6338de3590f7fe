/*
 * Holds three strings, path, service_path and status, which the only constructor sets together.
 * Afterwards they can be changed through the setters or the public fields.
 */
package com.selranex.carhome.data.model;

public class ZxpBQInfo{

    public ZxpBQInfo(String path, String service_path, String status) {
        this.path = path;
        this.service_path = service_path;
        this.status = status;

    }


    /**
     * Field initializers run before the constructor body, so these empty defaults are always
     * replaced by the constructor arguments. A null argument leaves the field null, not empty.
     */
    public String path = "";
    public String service_path = "";
    public String status = "";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getService_path() {
        return service_path;
    }

    public void setService_path(String service_path) {
        this.service_path = service_path;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
