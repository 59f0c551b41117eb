/*
 * Top-level configuration object; only the about section is mapped.
 */
package com.lanlatro.epark.configure.entity;

/**
 * 应用配置（assets/configure.json）
 */
public class Configure {

    private AboutConfigure about;

    public AboutConfigure getAbout() {
        return about;
    }
}
