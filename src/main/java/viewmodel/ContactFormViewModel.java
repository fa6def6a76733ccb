/*
 * Holds the contact form's fields as LiveData that the form's views both observe and write. The
 * getters return the live objects themselves, so a write from one view reaches every observer of
 * that field.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The contact form's fields, as the form's views fill them. */
public class ContactFormViewModel extends ViewModel {
    /**
     * Email, name, subject and text hold null until a view sets them.
     */
    private final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> name = new MutableLiveData<>();
    private final MutableLiveData<String> subject = new MutableLiveData<>();
    private final MutableLiveData<String> text = new MutableLiveData<>();
    /**
     * Starts at false rather than null, so a reader of this field never gets null before a view
     * sets it.
     */
    private final MutableLiveData<Boolean> privacyPolicyAccepted = new MutableLiveData<>(false);

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getName() {
        return name;
    }

    public MutableLiveData<String> getSubject() {
        return subject;
    }

    public MutableLiveData<String> getText() {
        return text;
    }

    public MutableLiveData<Boolean> getPrivacyPolicyAccepted() {
        return privacyPolicyAccepted;
    }
}
