/*
 * Declares the guide's database schema and generates its greenDAO entity and DAO classes. Six
 * entities are defined. Poi, Event and Track extend GeoEntity and carry coordinates, and Poi also
 * holds a to-one link to its Category. Category and Page name their own base classes. Polling
 * holds a poll and its answer state. The first argument is the output folder; it is created before
 * generation runs.
 */
import de.greenrobot.daogenerator.*;

import java.io.File;

/** Generates the guide's entities and DAOs into the folder given as the only argument. */
public class GuideDaoGenerator {
	public static void main(String[] args) throws Exception {
		// Schema version 1; the generated classes go into the models package that the controllers
		// import.
		Schema schema = new Schema(1, "com.galdomedia.cityguide.models");

		Entity category = schema.addEntity("Category");
		// Generated entities extend the named superclass, so hand-written methods such as the
		// language-aware getName can sit beside the generated fields.
		category.setSuperclass("CategoryBase");
		category.addIdProperty();
		category.addStringProperty("slug");
		category.addStringProperty("name");
		// A plain long column, not a relation. A null parentId marks a top-level category, which
		// is how CategoriesActivity queries it.
		category.addLongProperty("parentId");

		Entity page = schema.addEntity("Page");
		page.setSuperclass("PageBase");
		page.addIdProperty();
		page.addStringProperty("slug");
		page.addStringProperty("title");
		page.addStringProperty("content");
		page.addLongProperty("categoryId");

		Entity poi = schema.addEntity("Poi");
		poi.setSuperclass("GeoEntity");
		poi.addIdProperty();
		// The categoryId column doubles as the foreign key of the to-one relation added on the
		// next line, so Poi also gets a getter for its Category object.
		Property categoryId = poi.addLongProperty("categoryId").getProperty();
		poi.addToOne(category, categoryId);
		poi.addStringProperty("name");
		poi.addStringProperty("address");
		poi.addStringProperty("description");
		poi.addStringProperty("phone");
		poi.addDoubleProperty("latitude");
		poi.addDoubleProperty("longitude");
		// A notNull property is generated with a primitive type (float here), not a nullable
		// wrapper.
		poi.addFloatProperty("rating").notNull();
		poi.addFloatProperty("currentRating").notNull();
		poi.addStringProperty("base64Image");
		poi.addBooleanProperty("top100").notNull();

		Entity event = schema.addEntity("Event");
		event.setSuperclass("GeoEntity");
		event.addIdProperty();
		event.addStringProperty("name");
		event.addStringProperty("description");
		event.addStringProperty("date");
		event.addDoubleProperty("latitude");
		event.addDoubleProperty("longitude");

		Entity track = schema.addEntity("Track");
		track.setSuperclass("GeoEntity");
		track.addIdProperty();
		track.addLongProperty("categoryId");
		track.addStringProperty("name");
		track.addDoubleProperty("latitude");
		track.addDoubleProperty("longitude");

		Entity polling = schema.addEntity("Polling");
		polling.addIdProperty();
		polling.addStringProperty("question");
		// Holds every option in one string separated by "|", which PollingActivity splits into
		// list rows.
		polling.addStringProperty("answers");
		polling.addStringProperty("answer");
		polling.addIntProperty("position").notNull();
		polling.addBooleanProperty("isVisible").notNull();
		polling.addBooleanProperty("isReadyToSend").notNull();
		polling.addBooleanProperty("isSended").notNull();

		// Creates the folder and any missing parents before generation. args[0] must be present,
		// or the run ends with an ArrayIndexOutOfBoundsException.
		new File(args[0]).mkdirs();
		new DaoGenerator().generateAll(schema, args[0]);
	}
}
