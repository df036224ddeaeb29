package unnamed

// Kind 8: backups newest first (by createdAt), ties by id.
class ItemComparator(@JvmField val kind: Int) : Comparator<ItemBatch.Entry> {
    override fun compare(a: ItemBatch.Entry, b: ItemBatch.Entry): Int =
        compareByDescending<ItemBatch.Entry> { it.createdAt }.thenBy { it.id }.compare(a, b)
}
