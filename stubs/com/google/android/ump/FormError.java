// Stand-in for Google's User Messaging Platform FormError (com.google.android.ump, served by no registry we reach).
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
