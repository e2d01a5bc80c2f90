package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

/**
 * Implementado por cualquier BlockEntity que quiera mostrar info en las gafas de herramientas.
 */
public interface IGafasInfoProvider {

	/**
	 * Cabecera mostrada en las gafas.
	 */
	String getGafasHeader();

	/**
	 * Añade filas de información a las gafas.
	 */
	void addGafasInfo(List<GafasRow> rows);
}
