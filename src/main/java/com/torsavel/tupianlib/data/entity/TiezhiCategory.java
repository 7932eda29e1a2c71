/*
 * Holds public fields that stay null until assigned.
 */
package com.torsavel.tupianlib.data.entity;

/**
 * A sticker category: its name and the assets folder of its images.
 */
public class TiezhiCategory {
    public String name;
    public String assetsPath;
}
