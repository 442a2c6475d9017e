/*
 * Pairs one Bitmap with a flag that says whether that picture may be deleted. The constructor sets
 * both, and the setters can change either one later with no checks.
 */
package com.xp.b2b2c.bean;

import android.graphics.Bitmap;

/**
 * 评论图片封装类（可删除与不可删除）
 */
public class CommentPicBean
{

    private boolean canDel;
    private Bitmap bitmap;

    public boolean isCanDel()
    {
        return canDel;
    }

    public void setCanDel(boolean canDel)
    {
        this.canDel = canDel;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public CommentPicBean(boolean canDel, Bitmap bitmap)
    {
        this.canDel = canDel;
        this.bitmap = bitmap;
    }
}
