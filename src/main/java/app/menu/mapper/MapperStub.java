/*
 * Empty class in the mapper package that declares no members.
 */
package app.menu.mapper;

public class MapperStub {
}
