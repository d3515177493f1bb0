/*
 * Delivers one result to a callback: a SuccessResult goes to onSuccess and an ErrorResult goes to
 * onError, each with the result's response. The nested Factory builds one dispatcher per callback
 * and result pair.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class ResultDispatcher implements Scale {
   public final TransitionTarget callback;
   public final ResultSource result;

   public ResultDispatcher(TransitionTarget callback, ResultSource result) {
      this.callback = callback;
      this.result = result;
   }

   @Override
   public void transition() {
      ResultSource result = this.result;
      // Only SuccessResult and ErrorResult are handled; any other ResultSource makes transition
      // throw NoWhenBranchMatchedException without calling the callback.
      if (result instanceof SuccessResult) {
         this.callback.onSuccess(((SuccessResult)this.result).getResponse());
      } else {
         if (!(result instanceof ErrorResult)) {
            throw new NoWhenBranchMatchedException();
         }

         this.callback.onError(((ErrorResult)this.result).getResponse());
      }

   }

   public static final class Factory implements TransitionFactory {
      @Override
      public Scale create(TransitionTarget callback, ResultSource result) {
         return new ResultDispatcher(callback, result);
      }
   }
}
