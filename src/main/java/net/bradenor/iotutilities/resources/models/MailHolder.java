/*
 * Immutable description of an e-mail: recipient, subject, body and attachment, where any of them
 * may be null to mean absent. Instances come only from the Builder, either directly or through the
 * reportCrash and reportBug presets that fill fields from string resources. send hands the whole
 * holder to IntentActions.sendMail.
 */
package net.bradenor.iotutilities.resources.models;

import android.content.Context;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.IntentActions;

public class MailHolder {
    private final String recipient;
    private final String subject;
    private final String body;
    private final String attachment;

    /**
     * Private, so Builder.build is the only way to create an instance.
     */
    private MailHolder(String recipient, String subject, String body, String attachment) {
        this.recipient = recipient;
        this.subject = subject;
        this.body = body;
        this.attachment = attachment;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getBody() {
        return body;
    }

    public String getSubject() {
        return subject;
    }

    public String getAttachment() {
        return attachment;
    }

    /**
     * Each has method only tests for null; an empty string still counts as present.
     */
    public boolean hasRecipient() {
        return recipient != null;
    }

    public boolean hasBody() {
        return body != null;
    }

    public boolean hasSubject() {
        return subject != null;
    }

    public boolean hasAttachment() {
        return attachment != null;
    }

    public void send(Context context) {
        IntentActions.sendMail(context, context.getString(R.string.dialog_appcrash_share_mail), this);
    }

    /**
     * Uses the same recipient as reportBug, with the crash subject and body. crashFile becomes the
     * attachment, and a null crashFile leaves hasAttachment false.
     */
    public static MailHolder reportCrash(Context context, String crashFile) {
        return new MailHolder.Builder()
            .setRecipient(context.getString(R.string.report_mailto_recipient))
            .setSubject(context.getString(R.string.report_mailto_subject_crash))
            .setBody(context.getString(R.string.report_mailto_body_crash))
            .setAttachment(crashFile)
            .build();
    }

    /**
     * No attachment is set, so hasAttachment is false on the result.
     */
    public static MailHolder reportBug(Context context) {
        return new MailHolder.Builder()
            .setRecipient(context.getString(R.string.report_mailto_recipient))
            .setSubject(context.getString(R.string.report_mailto_subject_bug))
            .setBody(context.getString(R.string.report_mailto_body_bug))
            .build();
    }

    /**
     * Fields left unset stay null. Each setter overwrites the previous value and returns the
     * builder for chaining, and build can be called again to make further holders from the same
     * values.
     */
    public static class Builder {
        private String builderRecipient;
        private String builderSubject;
        private String builderBody;
        private String builderAttachment;

        public MailHolder build() {
            return new MailHolder(builderRecipient, builderSubject, builderBody, builderAttachment);
        }

        public Builder setRecipient(String recipient) {
            builderRecipient = recipient;
            return this;
        }

        public Builder setSubject(String subject) {
            builderSubject = subject;
            return this;
        }

        public Builder setBody(String body) {
            builderBody = body;
            return this;
        }

        public Builder setAttachment(String attachment) {
            builderAttachment = attachment;
            return this;
        }
    }
}
