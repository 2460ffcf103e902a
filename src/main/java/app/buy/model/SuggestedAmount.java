/*
 * Value pairing a required amount with a selected flag that, unlike amount, can be changed after
 * construction. equals and hashCode both include selected, so flipping it changes the hash. An
 * instance held in a hash-based set, or used as a map key, then cannot be found under its new
 * state.
 */
package app.buy.model;

import java.math.BigDecimal;

import app.common.text.builders.StringBuilders;
import r0.s.c.j;

public final class SuggestedAmount {
    public final BigDecimal amount;
    public boolean selected;

    public SuggestedAmount(BigDecimal amount, boolean selected) {
        j.e(amount, "amount");
        this.amount = amount;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuggestedAmount) {
                SuggestedAmount suggestedAmount = (SuggestedAmount) obj;
                if (j.a(this.amount, suggestedAmount.amount) && this.selected == suggestedAmount.selected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BigDecimal bigDecimal = this.amount;
        int amountHash = 0;
        if (bigDecimal != null) {
            amountHash = bigDecimal.hashCode();
        }
        // The result is amountHash*31, plus 1 when selected; an amount hashing to 10 gives 310
        // unselected and 311 selected.
        int withAmount = amountHash * 31;
        boolean isSelected = this.selected;
        if (isSelected) {
            isSelected = true;
        }
        return withAmount + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("SuggestedAmount(amount=");
        builder.append(this.amount);
        builder.append(", selected=");
        return StringBuilders.appendBooleanAndBuild(builder, this.selected, ")");
    }
}
