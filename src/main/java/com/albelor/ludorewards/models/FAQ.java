/*
 * Holds one FAQ row as a Room entity: the constructor fills every column and the getters only read
 * them back, so a row never changes after it is built. Rows are keyed by objectId alone.
 */
package com.albelor.ludorewards.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the server's FAQs, kept locally; type groups them ("referral"...).
 */
@Entity
public class FAQ {

    @PrimaryKey
    @NonNull
    String objectId;
    /**
     * Unlike objectId, these columns carry no null annotation, so any of them may hold null.
     */
    String type, faqId, title, message;

    public FAQ(String objectId, String type, String faqId, String title, String message) {
        this.objectId = objectId;
        this.type = type;
        this.faqId = faqId;
        this.title = title;
        this.message = message;
    }

    public String getFaqId() {
        return faqId;
    }

    public String getMessage() {
        return message;
    }

    @NonNull
    public String getObjectId() {
        return objectId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
