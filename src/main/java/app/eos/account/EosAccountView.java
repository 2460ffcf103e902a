/*
 * The contract the EOS account screen implements. CreateButtonState is a value object whose
 * equality, hash and text form use all three of its fields.
 */
package app.eos.account;

import app.base.mvp.BaseView;
import app.wallet.model3.EosWallet;

public interface EosAccountView extends BaseView {
    void setCreateButtonState(final CreateButtonState p0);
    
    void showMileTroAccountView();
    
    void showEosCreateAccountView(final boolean p0);
    
    void navigateToActiveWallet(final EosWallet p0);
    
    public static final class CreateButtonState
    {
        /**
         * The presenter uses 0 when no accounts exist or the lookup is still pending, and 1 when
         * accounts were found or the lookup failed.
         */
        public final int state;
        public final boolean isActive;
        public final boolean isBlurred;
        
        public CreateButtonState(final int state, final boolean isActive, final boolean isBlurred) {
            this.state = state;
            this.isActive = isActive;
            this.isBlurred = isBlurred;
        }
        
        @Override
        public boolean equals(Object o) {
            // Identity returns true at once. Otherwise it needs the same type and all three fields
            // equal.
            if (this != o) {
                if (o instanceof CreateButtonState) {
                    CreateButtonState other = (CreateButtonState) o;
                    if (state == other.state && isActive == other.isActive && isBlurred == other.isBlurred) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            // For example, state 1, active, not blurred gives (1*31+1)*31+0 = 992.
            return (Integer.hashCode(this.state) * 31 + (this.isActive ? 1 : 0)) * 31 + (this.isBlurred ? 1 : 0);
        }
        
        @Override
        public String toString() {
            return "CreateButtonState(state=" + state + ", isActive=" + isActive + ", isBlurred=" + isBlurred + ")";
        }
    }
}
