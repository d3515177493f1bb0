/*
 * Runs startup once per successful call: fills the shared RegexHandlerRegistry and then the
 * PatternRegistry through each module's registration call, and finally starts collection through
 * Bootstrap.
 */
package unnamed;

// The line starting "//PARK" calls a registrar with no source anywhere in the code (README).
public final class AppInitializer {
   public static boolean initialized;
   public static final AppInitializer INSTANCE = new AppInitializer();

   public static void initialize() {
      if (!initialized) {
         RegexHandlerRegistry handlerRegistry = RegexHandlerRegistry.INSTANCE;
         SpecFactory.registerSentencePatterns(handlerRegistry);
         SentenceRegistrations.register(handlerRegistry);
         GnssSentenceKt.registerGnssSentencePatterns(handlerRegistry);
         CommandRegistryKt.registerCommands(handlerRegistry);
         SentenceFactory.registerSentences(handlerRegistry);
         AtResponseRulesKt.registerRules(handlerRegistry);
         SentencePatterns.registerPatterns(handlerRegistry);
         PatternRegistry patternRegistry = PatternRegistry.INSTANCE;
         ResponseParsers.registerParsers(patternRegistry);
         MessageMatchers.registerMessagePatterns(patternRegistry);
//PARK          MatcherRules.registerRules(patternRegistry);
         FbRulesKt.registerFbRule(patternRegistry);
         PatternRegistrar.registerPatterns(patternRegistry);
         ValidatorFactory.registerValidatorPatterns(patternRegistry);
         // Runs only after both registries have been filled.
         Bootstrap.INSTANCE.launchCollection();
         // Set only after every step has returned, so if any registration throws, a later call
         // repeats all steps from the start, including those that already ran.
         initialized = true;
      }

   }
}
