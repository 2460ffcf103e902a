// Stand-in for Firebase Cloud Messaging's message: its data and notification fields. See
// stubs/README.md.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    /**
     * Gives the map as passed, null included, while Firebase's getData returns an empty map when
     * the message has no data.
     */
    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;
        private final String titleLocalizationKey;
        private final String bodyLocalizationKey;

        public Notification(String title, String body, String titleLocalizationKey, String bodyLocalizationKey) {
            this.title = title;
            this.body = body;
            this.titleLocalizationKey = titleLocalizationKey;
            this.bodyLocalizationKey = bodyLocalizationKey;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getTitleLocalizationKey() {
            return titleLocalizationKey;
        }

        public String getBodyLocalizationKey() {
            return bodyLocalizationKey;
        }
    }
}
