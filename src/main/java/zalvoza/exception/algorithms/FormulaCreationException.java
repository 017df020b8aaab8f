package zalvoza.exception.algorithms;

/** Erro na criação de uma fórmula: a expressão não pôde ser interpretada. */
public class FormulaCreationException extends Exception {
	/** Cria a exceção com a mensagem e a causa. */
	public FormulaCreationException(final String message, final Throwable cause) {
		// The message is used as is, not as a MessageFormat pattern.
		super(message, cause);
	}
}
