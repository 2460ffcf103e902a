/*
 * Models an error body from the node: a code, a top-level "what" message and a list of Detail
 * entries, each carrying a message plus the file, method and line it reports. getMessage and
 * getWhat return the same field. Equality and hashing compare the details list element by element
 * through Detail.equals and Detail.hashCode.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {
    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Null when the key is absent. Callers must check it before they iterate or read the first
     * Detail.
     */
    @Expose
    @SerializedName("details")
    private List<Detail> details;

    @Expose
    @SerializedName("what")
    private String what;

    public final List<Detail> getDetails() {
        return this.details;
    }

    public final String getWhat() {
        return this.what;
    }

    /** The error's message (its "what"), under the name that the EOS transfer reads. */
    public final String getMessage() {
        return this.what;
    }

    /**
     * Compares code, what and details null-tolerantly. The lists must have the same Detail entries
     * in the same order.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorResponse) {
                ErrorResponse errorResponse = (ErrorResponse) other;
                if (Intrinsics.areEqual(this.code, errorResponse.code) && Intrinsics.areEqual(this.what, errorResponse.what) && Intrinsics.areEqual(this.details, errorResponse.details)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes code, what, details in that order. The list's hash combines its elements'
     * Detail.hashCode values, and a null field adds 0.
     */
    public int hashCode() {
        String code = this.code;
        int detailsHash = 0;
        int codeHash = (code != null ? code.hashCode() : 0) * 31;
        String what = this.what;
        int whatHash = (codeHash + (what != null ? what.hashCode() : 0)) * 31;
        List<Detail> list = this.details;
        if (list != null) {
            detailsHash = list.hashCode();
        }
        return whatHash + detailsHash;
    }

    /**
     * The printed name is "Error", not the class name. Logs and string searches will show
     * "Error(code=".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Error(code=");
        sb.append(this.code);
        sb.append(", what=");
        sb.append(this.what);
        sb.append(", details=");
        return sb.append(this.details).append(")").toString();
    }

    /**
     * One diagnostic line from the error body. Only its message has a getter; file, method and
     * line number show up in equals, hashCode and toString.
     */
    public static final class Detail {
        @Expose
        @SerializedName("file")
        private String file;

        /**
         * Boxed, so it is null when absent instead of 0.
         */
        @Expose
        @SerializedName("line_number")
        private Integer lineNumber;

        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("method")
        private String methodName;

        public final String getMessage() {
            return this.message;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Detail) {
                    Detail detail = (Detail) other;
                    if (Intrinsics.areEqual(this.file, detail.file) && Intrinsics.areEqual(this.message, detail.message) && Intrinsics.areEqual(this.methodName, detail.methodName) && Intrinsics.areEqual(this.lineNumber, detail.lineNumber)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Hashes file, message, methodName, lineNumber in that order. A null field contributes 0.
         */
        public int hashCode() {
            String file = this.file;
            int lineHash = 0;
            int fileHash = (file != null ? file.hashCode() : 0) * 31;
            String message = this.message;
            int messageHash = (fileHash + (message != null ? message.hashCode() : 0)) * 31;
            String method = this.methodName;
            int methodHash = (messageHash + (method != null ? method.hashCode() : 0)) * 31;
            Integer line = this.lineNumber;
            if (line != null) {
                lineHash = line.hashCode();
            }
            return methodHash + lineHash;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Detail(file=");
            sb.append(this.file);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(", method=");
            sb.append(this.methodName);
            sb.append(", lineNumber=");
            return sb.append(this.lineNumber).append(")").toString();
        }
    }
}
