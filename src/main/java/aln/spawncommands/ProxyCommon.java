/*
 * Has no fields or methods; instances carry no state.
 */
package aln.spawncommands;

public class ProxyCommon {
}
