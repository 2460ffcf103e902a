/*
 * Declares the commands the feedback presenter sends to its screen. These open legal and social
 * links, react to a rating, send an email Intent and show a rating value.
 */
package app.feedback.about;

import android.content.Intent;

import app.base.mvp.BaseView;

public interface FeedbackView extends BaseView {

    void openPrivacyPolicy();

    void openTerms();

    void openReddit();

    void openFacebook();

    void openTelegram();

    void openInstagram();

    void openTwitter();

    void openMedium();

    void openBlog();

    void rateApp();

    void sendEmail(Intent intent);

    void showBadDialog();

    void showNotSoBadDialog();

    void showRateTitle();

    void setRating(int rating);
}
