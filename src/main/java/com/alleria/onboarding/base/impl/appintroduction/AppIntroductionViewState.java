/*
 * Immutable value for the app introduction screen: a subtitle and three bullet subtitles, each a
 * resource value. equals, hashCode and toString all use the four fields in the same order, so
 * equal states hash alike and print identically.
 */
package com.alleria.onboarding.base.impl.appintroduction;

import com.alleria.androidextensions.api.util.StringOrResValue;

public final class AppIntroductionViewState {
    public final StringOrResValue.ResValue bullet1Subtitle;
    public final StringOrResValue.ResValue bullet2Subtitle;
    public final StringOrResValue.ResValue bullet3Subtitle;
    public final StringOrResValue.ResValue subtitle;

    /**
     * Parameter order starts with subtitle, which differs from the field declaration order.
     * Passing bullets first would silently swap texts.
     */
    public AppIntroductionViewState(StringOrResValue.ResValue subtitle,
                                    StringOrResValue.ResValue bullet1Subtitle,
                                    StringOrResValue.ResValue bullet2Subtitle,
                                    StringOrResValue.ResValue bullet3Subtitle) {
        this.subtitle = subtitle;
        this.bullet1Subtitle = bullet1Subtitle;
        this.bullet2Subtitle = bullet2Subtitle;
        this.bullet3Subtitle = bullet3Subtitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppIntroductionViewState)) {
            return false;
        }
        AppIntroductionViewState appIntroductionViewState = (AppIntroductionViewState) obj;
        // Calls equals on this object's fields, so every field must be non-null. The constructor
        // does not check for null.
        if (subtitle.equals(appIntroductionViewState.subtitle) && bullet1Subtitle.equals(appIntroductionViewState.bullet1Subtitle) && bullet2Subtitle.equals(appIntroductionViewState.bullet2Subtitle) && bullet3Subtitle.equals(appIntroductionViewState.bullet3Subtitle)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold with int overflow wrapping. For field hashes 1, 2, 3, 4:
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((subtitle.hashCode() * 31) + bullet1Subtitle.hashCode()) * 31) + bullet2Subtitle.hashCode()) * 31) + bullet3Subtitle.hashCode();
    }

    @Override
    public String toString() {
        return "AppIntroductionViewState(subtitle=" + subtitle + ", bullet1Subtitle=" + bullet1Subtitle + ", bullet2Subtitle=" + bullet2Subtitle + ", bullet3Subtitle=" + bullet3Subtitle + ")";
    }
}
