/*
 * Holder for the Service record that NavigateUtils takes to open a native or H5 screen.
 */
package com.pelnelix.ventures.tm_discover.pojo;

public class Plates {

    /** serviceType 1: 原生页面, 其余: H5 */
    public static class Service {
        public int serviceType;
        public String url;
        public String serviceName;
        public String androidSrc;
        public String androidConf;
        public String ak;
    }
}
