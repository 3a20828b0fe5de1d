/*
 * The sprint leggings' upgrade data, as their data component holds it.
 */
package landemex.network.data;

public record SprintLeggingsData(int upgrades) {}
