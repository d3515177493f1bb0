package unnamed;

public abstract class EmptyArrays {
   /**
    * Zero length, so one shared instance cannot be altered by any holder.
    */
   public static final Serializer2[] EMPTY_ARRAY = new Serializer2[0];
}
