/*
 * Adds a drop shadow to a view through the CrazyShadow builder, with a 10dp radius converted to
 * pixels for the given context's screen density.
 */
package com.xp.b2b2c.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.hitomi.cslibrary.CrazyShadow;
import com.xp.core.common.tools.utils.PixelsTools;

public class ShadowUtil {

    public static void initLayoutShadowAll(Context context, View view) {
        new CrazyShadow.Builder()
                .setContext(context)
                .setDirection(4096)
                .setShadowRadius(PixelsTools.dip2Px(context, 10f))
                .setBaseShadowColor(Color.parseColor("#DCDCDC"))
                .setImpl("drawer")
                .action(view);
    }

}
