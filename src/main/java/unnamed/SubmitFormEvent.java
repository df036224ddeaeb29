package unnamed;

// An event of the form screen that submits the form.
public interface SubmitFormEvent {
}
