/*
 * Plain holder for one waterfall entry. The waterfall classes read codeId and adFrom to pick and
 * call a provider, and pass pos, id and extrainfo on to it.
 */
package com.quatato.mrccy.guanggao;

/**
 * One entry of an ad waterfall, as the game sends it: every value is kept as the string it came in.
 */
public class GuangGaoInfo {
    private String id;
    private String extrainfo;
    private String pos;
    private String descript;
    private String codeId;
    /**
     * Kept as a string. The waterfalls convert it with Integer.parseInt to choose the provider, so
     * it must hold digits.
     */
    private String adFrom;
    private String isDrawShow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExtrainfo() {
        return extrainfo;
    }

    public void setExtrainfo(String extrainfo) {
        this.extrainfo = extrainfo;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getAdFrom() {
        return adFrom;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    public String getIsDrawShow() {
        return isDrawShow;
    }

    public void setIsDrawShow(String isDrawShow) {
        this.isDrawShow = isDrawShow;
    }
}
