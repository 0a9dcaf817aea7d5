/*
 * Hashable key made of a tag, two Descriptors, a mode and flags, which equals and hashCode compare
 * field by field. The constructor rejects a null tag and any mode and flags that are both
 * non-zero.
 */
package ads.render;

public final class CacheKey {
    public final int flags;
    public final Descriptor left;
    public final int mode;
    public final Descriptor right;
    public final String tag;

    public CacheKey(String tag, Descriptor leftProj, Descriptor rightProj, int mode, int flags) {
        boolean valid = false;
        // mode and flags may not both be non-zero
        if (mode != 0 ? flags == 0 : true) {
            valid = true;
        }
        checks.Checks.checkArgument(valid);
        // Only the tag is null-checked, yet equals and hashCode call methods on left and right, so
        // both are expected to be non-null.
        checks.Checks.checkNotNull(tag);
        this.tag = tag;
        this.left = leftProj;
        this.right = rightProj;
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CacheKey.class != obj.getClass()) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return this.mode == cacheKey.mode && this.flags == cacheKey.flags && this.tag.equals(cacheKey.tag) && this.left.equals(cacheKey.left) && this.right.equals(cacheKey.right);
    }

    @Override
    public final int hashCode() {
        // Equivalent to the usual 31-multiplier chain seeded with 17 (527 is 17*31): the hash
        // starts at mode+527, and flags, tag, left and right are folded in with h*31+x, in that
        // order.
        return this.right.hashCode() + (((this.left.hashCode() + ((((((this.mode + 527) * 31) + this.flags) * 31) + this.tag.hashCode()) * 31)) * 31));
    }
}
