package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentUriParser {

    /**
     * Regex pattern that matches the address and the optional amount of a payment URI.
     * Note: the scheme before the colon is ignored.
     */
    public static final Pattern pattern = Pattern.compile("^[a-z]{0,10}: ?([a-zA-Z0-9]{20,40})([&?]amount=([\\d.]+))?");

    /**
     * Parses a payment URI and returns a list with the address as 1st item
     * and the amount, if present, as 2nd item; empty when nothing matches.
     * @param uri
     * @return
     */
    public static List<String> parse(String uri) {
        Matcher matcher = pattern.matcher(uri);
        List<String> matches = new ArrayList<>();

        if (matcher.find()) {
            if (matcher.group(1) != null) {
                matches.add(matcher.group(1));
            }
            if (matcher.group(3) != null) {
                matches.add(matcher.group(3));
            }
        }

        return matches;
    }

}
