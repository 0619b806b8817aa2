/*
 * Wrapper holding one MallModuleInfo; getMallModule() returns null until setMallModule runs.
 */
package com.meldafen.business.net.bean.tab;

/**
 * One home module row, wrapping its MallModuleInfo.
 */
public class MallModuleBean {

    private MallModuleInfo mallModule;

    public MallModuleInfo getMallModule() {
        return mallModule;
    }

    public void setMallModule(MallModuleInfo mallModule) {
        this.mallModule = mallModule;
    }
}
