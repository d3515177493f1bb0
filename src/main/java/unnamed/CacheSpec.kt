/*
 * Cache settings whose equality and hashing use only capacity and the expireOnWrite flag.
 */
package unnamed

class CacheSpec(val capacity: Int, val expireOnWrite:Boolean=false) : BaseSpec(DateFieldConfig.yearField, 2, capacity) {
    override fun equals(other:Any?) = if(other is CacheSpec) capacity==other.capacity && expireOnWrite==other.expireOnWrite else false

    /**
     * Hashes the same two fields equals compares, e.g. capacity 10 with true gives 310+1231=1541.
     */
    override fun hashCode() = capacity.hashCode() * 31 + expireOnWrite.hashCode()
}
