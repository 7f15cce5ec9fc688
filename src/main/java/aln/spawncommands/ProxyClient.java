/*
 * Subclass of ProxyCommon that adds no members or behavior.
 */
package aln.spawncommands;

public class ProxyClient extends ProxyCommon {
}
