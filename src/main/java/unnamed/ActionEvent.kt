package unnamed

// An event of the action screen, run by its view model.
interface ActionEvent
