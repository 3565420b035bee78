/*
 * Holds one menu entry: a display label or an id, and two int image values, with plain getters and
 * setters.
 */
package com.bradalor.cirrus.viewdata;

/**
 * 滑动数据
 *
 */
public class MenuData {
    private int id;
    private String name;
    private int image;
    private int imagePre;

    /**
     * Name-based entry; id stays 0 until setId is called.
     */
    public MenuData(String name, int image, int imagePre) {
        this.name = name;
        this.image = image;
        this.imagePre = imagePre;
    }

    /**
     * Id-based entry; name stays null, so callers of getName must handle null for entries built
     * this way.
     */
    public MenuData(int id, int image, int imagePre) {
        this.id = id;
        this.image = image;
        this.imagePre = imagePre;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public int getImagePre() {
        return imagePre;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setImagePre(int imagePre) {
        this.imagePre = imagePre;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
