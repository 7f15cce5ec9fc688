/*
 * Compile-time string constants naming the mod: id, display name, release label, proxy class
 * names, description, link and target game release.
 */
package aln.spawncommands;

public class ModInfo {
	public static final String ID = "spawncommands";
	public static final String NAME = "Spawn Commands";
	public static final String VERS = "2.7.2alpha";
	/**
	 * Fully qualified names of ProxyCommon and ProxyClient; renaming or moving either class means
	 * editing these.
	 */
	public static final String COMMONPROXY = "aln.spawncommands.ProxyCommon";
	public static final String CLIENTPROXY = "aln.spawncommands.ProxyClient";
	public static final String DESCRIPTION = "Chat commands that teleport you to spawn and home, and set home. Also supports named spawn locations, multidimensional travel, and Teleport Ask. Only needed on the server side. Works perfectly in single player too.";
	public static final String URL = "http://projects.example/members/modauthor/projects";
	public static final String MCVERS = "1.12.2";
}
