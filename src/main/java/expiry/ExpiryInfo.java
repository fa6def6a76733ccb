package expiry;

/** A product the user holds outside the store: its status and its expiry date (API date text). */
public class ExpiryInfo {
    private final String status;
    private final String expiryDate;

    /**
     * Both values are kept as given, null included; the date stays unparsed.
     */
    public ExpiryInfo(String status, String expiryDate) {
        this.status = status;
        this.expiryDate = expiryDate;
    }

    public Object getStatus() {
        return status;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
