/*
 * Value object that holds a channel key, a base URL and an OS version, with equality and hashing
 * over all three and a text form that also prints a fixed version name.
 */
package app.config3;

import app.coordinator.ComposerLabels;

import channel.ChannelKey;

public final class ComponentConfig {

    public final ChannelKey channelKey;
    public final String baseUrl;
    public final String osVersion;

    public ComponentConfig(ChannelKey channelKey, String baseUrl, String osVersion) {
        this.channelKey = channelKey;
        this.baseUrl = baseUrl;
        this.osVersion = osVersion;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentConfig)) {
            return false;
        }
        ComponentConfig componentConfig = (ComponentConfig) obj;
        // No field is null-checked, and each is compared with its own equals, so two configs are
        // equal only when all three fields match.
        return this.channelKey.equals(componentConfig.channelKey) && this.baseUrl.equals(componentConfig.baseUrl) && this.osVersion.equals(componentConfig.osVersion);
    }

    /**
     * Follows the usual 31-multiplier chain: channelKey, then baseUrl, then the fixed version
     * constant, then osVersion, so equal configs produce equal hashes.
     */
    public final int hashCode() {
        // 1504078911 is the hash code of the fixed version name "3.13.0".
        return this.osVersion.hashCode() + ((1504078911 + ((this.baseUrl.hashCode() + (this.channelKey.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ZendeskComponentConfig(channelKey=");
        sb.append(this.channelKey);
        sb.append(", baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", versionName=3.13.0, osVersion=");
        // The OS version and closing ')' are passed to ComposerLabels.finishWithString, and its
        // result is the returned text.
        return ComposerLabels.finishWithString(sb, this.osVersion, ')');
    }
}
