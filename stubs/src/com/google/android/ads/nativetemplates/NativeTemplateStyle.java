/*
 * Stand-in for Google's native ad templates' NativeTemplateStyle (not published to the registry;
 * ad services are not rebuilt): the look of a TemplateView.
 */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {

        /**
         * Builds a style with no settings, while the real builder carries colours, typefaces and
         * backgrounds.
         */
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
