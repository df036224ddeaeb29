package unnamed

// Media metadata that names its authors (a book's).
interface AudioTag : Payload {
    val authors: List<String>
}
