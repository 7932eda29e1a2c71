/*
 * Holds the parsed creation data: four lists of frames, one per category, each frame naming a full
 * image and a thumbnail.
 */
package com.torvato.module_lzqcreation.bean;

import java.util.List;

/**
 * jmcreation.json: the frames of the four creation categories, each a full image and its
 * thumbnail (file names under the frames' base).
 */
public class JmCreation_Bean {
    /**
     * No constructor or setter fills these, so they stay null unless a parser sets them by field
     * name; a category missing from the input gives a null list, not an empty one.
     */
    private List<FuguDTO> fugu;
    private List<YuanqiDTO> yuanqi;
    private List<ZhezhiDTO> zhezhi;
    private List<ZhongguofengDTO> zhongguofeng;

    public List<FuguDTO> getFugu() {
        return fugu;
    }

    public List<YuanqiDTO> getYuanqi() {
        return yuanqi;
    }

    public List<ZhezhiDTO> getZhezhi() {
        return zhezhi;
    }

    public List<ZhongguofengDTO> getZhongguofeng() {
        return zhongguofeng;
    }

    public static class Frame {
        private String fullimage;
        private String thumbnail;

        public String getFullimage() {
            return fullimage;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    /**
     * The four subclasses add nothing and only give each list its own element type.
     */
    public static class FuguDTO extends Frame {
    }

    public static class YuanqiDTO extends Frame {
    }

    public static class ZhezhiDTO extends Frame {
    }

    public static class ZhongguofengDTO extends Frame {
    }
}
