package unnamed;

/**
 * Declaration order fixes ordinal values, so reordering changes ordinal() results.
 */
public enum InputPriority
{
    Default,
    UserInput,
    PreventUserInput
}
