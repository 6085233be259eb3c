package com.Mirora.AvneetKaurNewWallpaperImage2019;

/**
 * One child of an image set's database node. The database client builds it with the
 * no-argument constructor and sets each field from the child key of the same name.
 */
public class girls_Image_Sample {

    private String img_link_3D;

    public girls_Image_Sample() {
    }

    public String getImg_link_3D() {
        return img_link_3D;
    }
}
