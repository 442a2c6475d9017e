package com.hitomi.cslibrary;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the CrazyShadow library (not served by any registry): action(view) gives the view
 * an elevation of the shadow radius, which draws a plain shadow around it.
 */
public class CrazyShadow {

    public static class Builder {
        private float radius;

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setDirection(int direction) {
            return this;
        }

        public Builder setShadowRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setBaseShadowColor(int color) {
            return this;
        }

        public Builder setImpl(String impl) {
            return this;
        }

        public CrazyShadow action(View view) {
            view.setElevation(radius);
            return new CrazyShadow();
        }
    }
}
