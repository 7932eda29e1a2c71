/*
 * Stand-in for the fenghuajueli photo picker's config, which no registry serves.
 */
package com.fenghuajueli.lib_pictureselect.config;

public class PhotoConfig {
    public enum Mode {
        PHOTO, VIDEO, ALL
    }
}
