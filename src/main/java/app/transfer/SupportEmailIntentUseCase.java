/*
 * Builds an Android email intent for contacting support. The user id from UserIdSource is mapped
 * into a SENDTO intent whose recipient, subject and body come from string resources. The body is
 * formatted with an app version string, the OS release, the device model, the caller's issue text
 * and the user id.
 */
package app.transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.credential.UserIdSource;
import com.dordeza.android.R;

import io.reactivex.Single;

import r0.s.c.j;
import io.reactivex.functions.Function;

public final class SupportEmailIntentUseCase {
    public final Context context;
    public final UserIdSource getUserIdUseCase;

    public SupportEmailIntentUseCase(UserIdSource getUserIdUseCase, Context context) {
        j.e(getUserIdUseCase, "getUserIdUseCase");
        j.e(context, "context");
        this.getUserIdUseCase = getUserIdUseCase;
        this.context = context;
    }

    /**
     * The intent is built once per emitted user id, so no resource is read until subscription, and
     * an error from observeUserId passes through unchanged.
     */
    public final Single<Intent> createSupportEmail(String issue) {
        j.e(issue, "issue");
        Single<Intent> single = this.getUserIdUseCase.observeUserId().map(new Function() {
            @Override // o0.b.d0.j
            public Object apply(Object o) {
                String userId = (String) o;
                j.e(userId, "userId");
                String email = SupportEmailIntentUseCase.this.context.getString(R.string.email_support);
                j.d(email, "context.getString(R.string.email_support)");
                String subject = SupportEmailIntentUseCase.this.context.getString(R.string.subject_support);
                j.d(subject, "context.getString(R.string.subject_support)");
                // These five arguments fill the placeholders of text_support in this order, so the
                // resource's format specifiers must expect them in this order.
                String text = SupportEmailIntentUseCase.this.context.getString(R.string.text_support, "4.1.6",
                        Build.VERSION.RELEASE, Build.MODEL, issue, userId);
                j.d(text, "context.getString(\n     …     userId\n            )");
                Intent intent = new Intent("android.intent.action.SENDTO");
                // A bare mailto: URI with ACTION_SENDTO limits the handlers to email apps. The
                // recipient goes into EXTRA_EMAIL as a String array, which is the type that extra
                // expects.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", text);
                return intent;
            }
        });
        j.d(single, "getUserIdUseCase()\n     …)\n            }\n        }");
        return single;
    }
}
