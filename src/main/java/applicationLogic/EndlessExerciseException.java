/*
 * Checked exception with a fixed message: primal degeneration with an endlessly cycling algorithm.
 */
package applicationLogic;

public class EndlessExerciseException extends Exception {

	public EndlessExerciseException(){
		super("Für diese Problemstellung liegt eine Primale Degeneration vor, außerdem endet der Algorithmus nicht sondern kreist endlos.");
	}
	
}
