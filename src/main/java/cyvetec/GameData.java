package cyvetec;

/**
 * 
 * <p>
 * Ez az osztály játékhoz köthető adatokat hivatott tartalmazni.
 */
public abstract class GameData {}
