-- schema.sql - MariaDB/MySQL schema of the web-trace recorder (creria).
-- Tables and every stored procedure the Java calls (dbmanagment.java, equivalence.java):
-- 133 routines, called as { call <db>.<name>(?,...) }. Load it into the program's database
-- AS THE PROGRAM'S USER (scripts/setup-db.sh does), so that user is DEFINER of the routines:
--   mariadb -u creria -p creria < src/main/resources/schema.sql
-- Loading it again is harmless: tables are kept (IF NOT EXISTS), routines are replaced.
--
-- Group columns (C1..C4 on interface, T0..T2_C4 on transition) hold the id of the group's
-- representative row (smallest member id); every row starts as its own group, and so do
-- the pre_* snapshot columns (preReportModDelta copies groups there, restore copies back;
-- trace.pre_saved marks a snapshot not restored yet: the first one wins).
-- Labels, paths and attribute values compare case-sensitively (utf8mb4_nopad_bin).

-- Routine parameters without a character set take the database default at creation time:
-- make that utf8mb4 with the same binary collation as the columns.
ALTER DATABASE CHARACTER SET utf8mb4 COLLATE utf8mb4_nopad_bin;

-- ---------------------------------------------------------------------------------------
-- Tables
-- ---------------------------------------------------------------------------------------

-- One row per capture.
CREATE TABLE IF NOT EXISTS trace (
  id_trace    INT NOT NULL AUTO_INCREMENT,
  user_name   VARCHAR(255),
  trace_name  VARCHAR(255),
  url         VARCHAR(2048),
  trace_date  DATE NOT NULL,
  trace_time  TIME NOT NULL,
  pre_saved   TINYINT NOT NULL DEFAULT 0,
  PRIMARY KEY (id_trace),
  KEY idx_trace_url (url(255))
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_nopad_bin;
-- 1 while the trace's groups of before Cluster Traces / Transition Traces are kept in pre_*.
ALTER TABLE trace ADD COLUMN IF NOT EXISTS pre_saved TINYINT NOT NULL DEFAULT 0;

-- One row per described page (state instance); label = expected state ("Current State").
CREATE TABLE IF NOT EXISTS interface (
  id_interface INT NOT NULL AUTO_INCREMENT,
  id_trace     INT NOT NULL,
  url          TEXT,
  label        VARCHAR(255) NOT NULL,
  C1 INT NOT NULL DEFAULT 0,
  C2 INT NOT NULL DEFAULT 0,
  C3 INT NOT NULL DEFAULT 0,
  C4 INT NOT NULL DEFAULT 0,
  pre_C1 INT NOT NULL DEFAULT 0,
  pre_C2 INT NOT NULL DEFAULT 0,
  pre_C3 INT NOT NULL DEFAULT 0,
  pre_C4 INT NOT NULL DEFAULT 0,
  PRIMARY KEY (id_interface),
  KEY idx_interface_trace (id_trace),
  CONSTRAINT fk_interface_trace FOREIGN KEY (id_trace) REFERENCES trace (id_trace)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_nopad_bin;

-- DOM nodes of an interface.
CREATE TABLE IF NOT EXISTS domobject (
  id_object    INT NOT NULL AUTO_INCREMENT,
  id_interface INT NOT NULL,
  xpath        TEXT,
  tag          VARCHAR(64),
  rxpath       TEXT,
  rxpathid     TEXT,
  active       INT,
  PRIMARY KEY (id_object),
  KEY idx_domobject_interface_tag (id_interface, tag),
  CONSTRAINT fk_domobject_interface FOREIGN KEY (id_interface) REFERENCES interface (id_interface)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_nopad_bin;

-- Attributes of a DOM node.
CREATE TABLE IF NOT EXISTS attribute (
  id_attribute INT NOT NULL AUTO_INCREMENT,
  id_object    INT NOT NULL,
  name         VARCHAR(255),
  value        TEXT,
  PRIMARY KEY (id_attribute),
  KEY idx_attribute_object (id_object),
  CONSTRAINT fk_attribute_domobject FOREIGN KEY (id_object) REFERENCES domobject (id_object)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_nopad_bin;

-- Form-field values (written, never read by a routine).
CREATE TABLE IF NOT EXISTS input (
  id_input     INT NOT NULL AUTO_INCREMENT,
  id_interface INT,
  value        TEXT,
  type         VARCHAR(64),
  xpath        TEXT,
  PRIMARY KEY (id_input),
  KEY idx_input_interface (id_interface)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_nopad_bin;

-- One row per recorded user step; label = expected transition ("Last Transition").
-- No foreign keys on the interface ids: the start may be 0 or from an earlier trace.
CREATE TABLE IF NOT EXISTS transition (
  id_transition        INT NOT NULL AUTO_INCREMENT,
  id_trace             INT,
  id_interface_start   INT,
  id_interface_arrival INT,
  tstamp               DOUBLE,
  label                VARCHAR(255) NOT NULL,
  T0    INT NOT NULL DEFAULT 0,
  T1_C1 INT NOT NULL DEFAULT 0,
  T1_C2 INT NOT NULL DEFAULT 0,
  T1_C3 INT NOT NULL DEFAULT 0,
  T1_C4 INT NOT NULL DEFAULT 0,
  T2_C1 INT NOT NULL DEFAULT 0,
  T2_C2 INT NOT NULL DEFAULT 0,
  T2_C3 INT NOT NULL DEFAULT 0,
  T2_C4 INT NOT NULL DEFAULT 0,
  pre_T0    INT NOT NULL DEFAULT 0,
  pre_T1_C1 INT NOT NULL DEFAULT 0,
  pre_T1_C2 INT NOT NULL DEFAULT 0,
  pre_T1_C3 INT NOT NULL DEFAULT 0,
  pre_T1_C4 INT NOT NULL DEFAULT 0,
  pre_T2_C1 INT NOT NULL DEFAULT 0,
  pre_T2_C2 INT NOT NULL DEFAULT 0,
  pre_T2_C3 INT NOT NULL DEFAULT 0,
  pre_T2_C4 INT NOT NULL DEFAULT 0,
  PRIMARY KEY (id_transition),
  KEY idx_transition_trace (id_trace)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_nopad_bin;

-- The DOM event of a transition (one per transition in practice). rxpathid is the
-- target's rxpathid, looked up by insevent in domobject (same interface, same xpath).
CREATE TABLE IF NOT EXISTS event (
  id_event      INT NOT NULL AUTO_INCREMENT,
  event_type    VARCHAR(32),
  xpath         TEXT,
  rxpathid      TEXT,
  id_interface  INT,
  id_transition INT,
  PRIMARY KEY (id_event),
  KEY idx_event_transition (id_transition),
  KEY idx_event_interface (id_interface)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_nopad_bin;

-- ---------------------------------------------------------------------------------------
-- Stored procedures. Those returning rows return exactly one result set.
-- ---------------------------------------------------------------------------------------

DELIMITER $$

-- Capture ----------------------------------------------------------------------

-- New trace; returns its id.
CREATE OR REPLACE PROCEDURE init_trace(IN p_user VARCHAR(255), IN p_trace_name VARCHAR(255), IN p_url VARCHAR(2048), OUT p_id INT)
BEGIN
  INSERT INTO trace (user_name, trace_name, url, trace_date, trace_time)
  VALUES (p_user, p_trace_name, p_url, CURDATE(), CURTIME());
  SET p_id = LAST_INSERT_ID();
END $$

-- New interface (described page); every group starts as the interface itself.
CREATE OR REPLACE PROCEDURE insinterface(IN p_trace INT, IN p_url TEXT, IN p_label VARCHAR(255), OUT p_id INT)
BEGIN
  INSERT INTO interface (id_trace, url, label) VALUES (p_trace, p_url, IFNULL(p_label, ''));
  SET p_id = LAST_INSERT_ID();
  UPDATE interface
     SET C1 = p_id, C2 = p_id, C3 = p_id, C4 = p_id,
         pre_C1 = p_id, pre_C2 = p_id, pre_C3 = p_id, pre_C4 = p_id
   WHERE id_interface = p_id;
  -- Arrival interface of the next transition recorded on this connection (see instransition).
  SET @creria_last_interface = p_id;
END $$

-- DOM node of an interface; returns its id.
CREATE OR REPLACE PROCEDURE insdomobject(IN p_xpath TEXT, IN p_tag VARCHAR(64), IN p_interface INT, IN p_rxpath TEXT, IN p_rxpathid TEXT, IN p_active INT, OUT p_id INT)
BEGIN
  INSERT INTO domobject (xpath, tag, id_interface, rxpath, rxpathid, active)
  VALUES (p_xpath, p_tag, p_interface, p_rxpath, p_rxpathid, p_active);
  SET p_id = LAST_INSERT_ID();
END $$

-- Attribute of a DOM node.
CREATE OR REPLACE PROCEDURE insattribute(IN p_name VARCHAR(255), IN p_value TEXT, IN p_object INT)
BEGIN
  INSERT INTO attribute (name, value, id_object) VALUES (p_name, p_value, p_object);
END $$

-- New transition. The arrival page was described just before on this connection:
-- arrival = interface stored last by insinterface here; trace = that interface's trace.
CREATE OR REPLACE PROCEDURE instransition(IN p_start INT, IN p_tstamp DOUBLE, IN p_label VARCHAR(255), OUT p_id INT)
BEGIN
  DECLARE v_arrival INT;
  DECLARE v_trace INT;
  SET v_arrival = @creria_last_interface;
  SET v_trace = (SELECT id_trace FROM interface WHERE id_interface = v_arrival);
  INSERT INTO transition (id_trace, id_interface_start, id_interface_arrival, tstamp, label)
  VALUES (v_trace, p_start, v_arrival, p_tstamp, IFNULL(p_label, ''));
  SET p_id = LAST_INSERT_ID();
  UPDATE transition
     SET T0 = p_id, T1_C1 = p_id, T1_C2 = p_id, T1_C3 = p_id, T1_C4 = p_id,
         T2_C1 = p_id, T2_C2 = p_id, T2_C3 = p_id, T2_C4 = p_id,
         pre_T0 = p_id, pre_T1_C1 = p_id, pre_T1_C2 = p_id, pre_T1_C3 = p_id, pre_T1_C4 = p_id,
         pre_T2_C1 = p_id, pre_T2_C2 = p_id, pre_T2_C3 = p_id, pre_T2_C4 = p_id
   WHERE id_transition = p_id;
END $$

-- Event of a transition (type, target xpath, start interface); the target's rxpathid
-- is looked up in the start interface's DOM objects.
CREATE OR REPLACE PROCEDURE insevent(IN p_type VARCHAR(32), IN p_xpath TEXT, IN p_interface INT, IN p_transition INT)
BEGIN
  INSERT INTO event (event_type, xpath, rxpathid, id_interface, id_transition)
  VALUES (p_type, p_xpath,
          (SELECT o.rxpathid FROM domobject o
            WHERE o.id_interface = p_interface AND o.xpath = p_xpath
            ORDER BY o.id_object LIMIT 1),
          p_interface, p_transition);
END $$

-- Form-field value of an interface.
CREATE OR REPLACE PROCEDURE insinput(IN p_value TEXT, IN p_interface INT, IN p_type VARCHAR(64), IN p_xpath TEXT)
BEGIN
  INSERT INTO input (value, id_interface, type, xpath) VALUES (p_value, p_interface, p_type, p_xpath);
END $$

-- Trace list -------------------------------------------------------------------

-- Traces recorded on a URL: id, name, date, time, user.
CREATE OR REPLACE PROCEDURE selectTraceToCluster(IN p_url VARCHAR(2048))
BEGIN
  SELECT id_trace, trace_name, trace_date, trace_time, user_name
    FROM trace
   WHERE url = p_url
   ORDER BY id_trace;
END $$

-- Single-trace interface clustering -------------------------------------------

-- Interfaces of a trace in capture order.
CREATE OR REPLACE PROCEDURE cluSelInterfaces(IN p_trace INT)
BEGIN
  SELECT id_interface FROM interface WHERE id_trace = p_trace ORDER BY id_interface;
END $$

-- Candidate C1 groups for an interface: groups of the earlier interfaces of the trace.
CREATE OR REPLACE PROCEDURE cluSelC1Group(IN p_trace INT, IN p_interface INT)
BEGIN
  SELECT DISTINCT C1 FROM interface
   WHERE id_trace = p_trace AND id_interface < p_interface
   ORDER BY C1;
END $$

-- Candidate C2 groups for an interface: groups of the earlier interfaces of the trace.
CREATE OR REPLACE PROCEDURE cluSelC2Group(IN p_trace INT, IN p_interface INT)
BEGIN
  SELECT DISTINCT C2 FROM interface
   WHERE id_trace = p_trace AND id_interface < p_interface
   ORDER BY C2;
END $$

-- Candidate C3 groups for an interface: groups of the earlier interfaces of the trace.
CREATE OR REPLACE PROCEDURE cluSelC3Group(IN p_trace INT, IN p_interface INT)
BEGIN
  SELECT DISTINCT C3 FROM interface
   WHERE id_trace = p_trace AND id_interface < p_interface
   ORDER BY C3;
END $$

-- Candidate C4 groups for an interface: groups of the earlier interfaces of the trace.
CREATE OR REPLACE PROCEDURE cluSelC4Group(IN p_trace INT, IN p_interface INT)
BEGIN
  SELECT DISTINCT C4 FROM interface
   WHERE id_trace = p_trace AND id_interface < p_interface
   ORDER BY C4;
END $$

-- Number of DOM objects of an interface.
CREATE OR REPLACE PROCEDURE cluCountObjects(IN p_interface INT, OUT p_count INT)
BEGIN
  SELECT COUNT(*) INTO p_count FROM domobject WHERE id_interface = p_interface;
END $$

-- Number of active DOM objects of an interface.
CREATE OR REPLACE PROCEDURE cluCountActiveObjects(IN p_interface INT, OUT p_count INT)
BEGIN
  SELECT COUNT(*) INTO p_count FROM domobject WHERE id_interface = p_interface AND active <> 0;
END $$

-- C1: (tag, xpath, attribute name, attribute value) of every object of an interface;
-- an object without attributes gives one row with NULL name and value.
CREATE OR REPLACE PROCEDURE cluObjAttrInterfaceC1(IN p_interface INT)
BEGIN
  SELECT o.tag, o.xpath, a.name, a.value
    FROM domobject o LEFT JOIN attribute a ON a.id_object = o.id_object
   WHERE o.id_interface = p_interface
   ORDER BY o.id_object, a.id_attribute;
END $$

-- C2: as C1, active objects only.
CREATE OR REPLACE PROCEDURE cluObjAttrInterfaceC2(IN p_interface INT)
BEGIN
  SELECT o.tag, o.xpath, a.name, a.value
    FROM domobject o LEFT JOIN attribute a ON a.id_object = o.id_object
   WHERE o.id_interface = p_interface AND o.active <> 0
   ORDER BY o.id_object, a.id_attribute;
END $$

-- C3: distinct (tag, rxpath) of the objects of an interface.
CREATE OR REPLACE PROCEDURE cluObjAttrInterfaceC3(IN p_interface INT)
BEGIN
  SELECT DISTINCT tag, rxpath FROM domobject WHERE id_interface = p_interface ORDER BY tag, rxpath;
END $$

-- C4: distinct (tag, rxpathid) of the objects of an interface.
CREATE OR REPLACE PROCEDURE cluObjAttrInterfaceC4(IN p_interface INT)
BEGIN
  SELECT DISTINCT tag, rxpathid FROM domobject WHERE id_interface = p_interface ORDER BY tag, rxpathid;
END $$

-- C1: one row iff the interface has an object (tag, xpath) with attribute (name, value);
-- NULL name/value match an object without attributes.
CREATE OR REPLACE PROCEDURE cluC1findObjects(IN p_interface INT, IN p_tag VARCHAR(64), IN p_xpath TEXT, IN p_name VARCHAR(255), IN p_value TEXT)
BEGIN
  SELECT o.id_object
    FROM domobject o LEFT JOIN attribute a ON a.id_object = o.id_object
   WHERE o.id_interface = p_interface AND o.tag <=> p_tag AND o.xpath <=> p_xpath
     AND a.name <=> p_name AND a.value <=> p_value
   LIMIT 1;
END $$

-- C2: as C1, active objects only.
CREATE OR REPLACE PROCEDURE cluC2findObjects(IN p_interface INT, IN p_tag VARCHAR(64), IN p_xpath TEXT, IN p_name VARCHAR(255), IN p_value TEXT)
BEGIN
  SELECT o.id_object
    FROM domobject o LEFT JOIN attribute a ON a.id_object = o.id_object
   WHERE o.id_interface = p_interface AND o.active <> 0 AND o.tag <=> p_tag AND o.xpath <=> p_xpath
     AND a.name <=> p_name AND a.value <=> p_value
   LIMIT 1;
END $$

-- C3: one row iff the interface (2nd parameter) has an object (tag, rxpath).
CREATE OR REPLACE PROCEDURE cluC3findObjects(IN p_tag VARCHAR(64), IN p_interface INT, IN p_rxpath TEXT)
BEGIN
  SELECT id_object FROM domobject
   WHERE id_interface = p_interface AND tag <=> p_tag AND rxpath <=> p_rxpath
   LIMIT 1;
END $$

-- C4: one row iff the interface (2nd parameter) has an object (tag, rxpathid).
CREATE OR REPLACE PROCEDURE cluC4findObjects(IN p_tag VARCHAR(64), IN p_interface INT, IN p_rxpathid TEXT)
BEGIN
  SELECT id_object FROM domobject
   WHERE id_interface = p_interface AND tag <=> p_tag AND rxpathid <=> p_rxpathid
   LIMIT 1;
END $$

-- Put an interface into a C1 group.
CREATE OR REPLACE PROCEDURE cluModC1Group(IN p_interface INT, IN p_group INT)
BEGIN
  UPDATE interface SET C1 = p_group WHERE id_interface = p_interface;
END $$

-- Put an interface into a C2 group.
CREATE OR REPLACE PROCEDURE cluModC2Group(IN p_interface INT, IN p_group INT)
BEGIN
  UPDATE interface SET C2 = p_group WHERE id_interface = p_interface;
END $$

-- Put an interface into a C3 group.
CREATE OR REPLACE PROCEDURE cluModC3Group(IN p_interface INT, IN p_group INT)
BEGIN
  UPDATE interface SET C3 = p_group WHERE id_interface = p_interface;
END $$

-- Put an interface into a C4 group.
CREATE OR REPLACE PROCEDURE cluModC4Group(IN p_interface INT, IN p_group INT)
BEGIN
  UPDATE interface SET C4 = p_group WHERE id_interface = p_interface;
END $$

-- Single-trace transition clustering ------------------------------------------

-- Transitions of a trace in capture order.
CREATE OR REPLACE PROCEDURE cluSelTransitions(IN p_trace INT)
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace ORDER BY id_transition;
END $$

-- Candidate T0 groups for a transition: groups of the earlier transitions of the trace.
CREATE OR REPLACE PROCEDURE cluSelT0Group(IN p_trace INT, IN p_transition INT)
BEGIN
  SELECT DISTINCT T0 FROM transition
   WHERE id_trace = p_trace AND id_transition < p_transition
   ORDER BY T0;
END $$

-- Candidate T1_C1 groups for a transition: groups of the earlier transitions of the trace.
CREATE OR REPLACE PROCEDURE cluSelT1_C1Group(IN p_trace INT, IN p_transition INT)
BEGIN
  SELECT DISTINCT T1_C1 FROM transition
   WHERE id_trace = p_trace AND id_transition < p_transition
   ORDER BY T1_C1;
END $$

-- Candidate T1_C2 groups for a transition: groups of the earlier transitions of the trace.
CREATE OR REPLACE PROCEDURE cluSelT1_C2Group(IN p_trace INT, IN p_transition INT)
BEGIN
  SELECT DISTINCT T1_C2 FROM transition
   WHERE id_trace = p_trace AND id_transition < p_transition
   ORDER BY T1_C2;
END $$

-- Candidate T1_C3 groups for a transition: groups of the earlier transitions of the trace.
CREATE OR REPLACE PROCEDURE cluSelT1_C3Group(IN p_trace INT, IN p_transition INT)
BEGIN
  SELECT DISTINCT T1_C3 FROM transition
   WHERE id_trace = p_trace AND id_transition < p_transition
   ORDER BY T1_C3;
END $$

-- Candidate T1_C4 groups for a transition: groups of the earlier transitions of the trace.
CREATE OR REPLACE PROCEDURE cluSelT1_C4Group(IN p_trace INT, IN p_transition INT)
BEGIN
  SELECT DISTINCT T1_C4 FROM transition
   WHERE id_trace = p_trace AND id_transition < p_transition
   ORDER BY T1_C4;
END $$

-- Candidate T2_C1 groups for a transition: groups of the earlier transitions of the trace.
CREATE OR REPLACE PROCEDURE cluSelT2_C1Group(IN p_trace INT, IN p_transition INT)
BEGIN
  SELECT DISTINCT T2_C1 FROM transition
   WHERE id_trace = p_trace AND id_transition < p_transition
   ORDER BY T2_C1;
END $$

-- Candidate T2_C2 groups for a transition: groups of the earlier transitions of the trace.
CREATE OR REPLACE PROCEDURE cluSelT2_C2Group(IN p_trace INT, IN p_transition INT)
BEGIN
  SELECT DISTINCT T2_C2 FROM transition
   WHERE id_trace = p_trace AND id_transition < p_transition
   ORDER BY T2_C2;
END $$

-- Candidate T2_C3 groups for a transition: groups of the earlier transitions of the trace.
CREATE OR REPLACE PROCEDURE cluSelT2_C3Group(IN p_trace INT, IN p_transition INT)
BEGIN
  SELECT DISTINCT T2_C3 FROM transition
   WHERE id_trace = p_trace AND id_transition < p_transition
   ORDER BY T2_C3;
END $$

-- Candidate T2_C4 groups for a transition: groups of the earlier transitions of the trace.
CREATE OR REPLACE PROCEDURE cluSelT2_C4Group(IN p_trace INT, IN p_transition INT)
BEGIN
  SELECT DISTINCT T2_C4 FROM transition
   WHERE id_trace = p_trace AND id_transition < p_transition
   ORDER BY T2_C4;
END $$

-- T0: (event type, target rxpathid) of the events of a transition.
CREATE OR REPLACE PROCEDURE cluObjAttrT0(IN p_transition INT)
BEGIN
  SELECT e.event_type, e.rxpathid
    FROM event e
   WHERE e.id_transition = p_transition
   ORDER BY e.id_event;
END $$

-- T1_C1: as T0 plus the C1 groups of the start and arrival interfaces.
CREATE OR REPLACE PROCEDURE cluObjAttrT1_C1(IN p_transition INT)
BEGIN
  SELECT e.event_type, e.rxpathid, COALESCE(s.C1, 0), COALESCE(a.C1, 0)
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition
   ORDER BY e.id_event;
END $$

-- T1_C2: as T0 plus the C2 groups of the start and arrival interfaces.
CREATE OR REPLACE PROCEDURE cluObjAttrT1_C2(IN p_transition INT)
BEGIN
  SELECT e.event_type, e.rxpathid, COALESCE(s.C2, 0), COALESCE(a.C2, 0)
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition
   ORDER BY e.id_event;
END $$

-- T1_C3: as T0 plus the C3 groups of the start and arrival interfaces.
CREATE OR REPLACE PROCEDURE cluObjAttrT1_C3(IN p_transition INT)
BEGIN
  SELECT e.event_type, e.rxpathid, COALESCE(s.C3, 0), COALESCE(a.C3, 0)
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition
   ORDER BY e.id_event;
END $$

-- T1_C4: as T0 plus the C4 groups of the start and arrival interfaces.
CREATE OR REPLACE PROCEDURE cluObjAttrT1_C4(IN p_transition INT)
BEGIN
  SELECT e.event_type, e.rxpathid, COALESCE(s.C4, 0), COALESCE(a.C4, 0)
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition
   ORDER BY e.id_event;
END $$

-- T2_C1: as T0 plus the C1 group of the arrival interface.
CREATE OR REPLACE PROCEDURE cluObjAttrT2_C1(IN p_transition INT)
BEGIN
  SELECT e.event_type, e.rxpathid, COALESCE(a.C1, 0)
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition
   ORDER BY e.id_event;
END $$

-- T2_C2: as T0 plus the C2 group of the arrival interface.
CREATE OR REPLACE PROCEDURE cluObjAttrT2_C2(IN p_transition INT)
BEGIN
  SELECT e.event_type, e.rxpathid, COALESCE(a.C2, 0)
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition
   ORDER BY e.id_event;
END $$

-- T2_C3: as T0 plus the C3 group of the arrival interface.
CREATE OR REPLACE PROCEDURE cluObjAttrT2_C3(IN p_transition INT)
BEGIN
  SELECT e.event_type, e.rxpathid, COALESCE(a.C3, 0)
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition
   ORDER BY e.id_event;
END $$

-- T2_C4: as T0 plus the C4 group of the arrival interface.
CREATE OR REPLACE PROCEDURE cluObjAttrT2_C4(IN p_transition INT)
BEGIN
  SELECT e.event_type, e.rxpathid, COALESCE(a.C4, 0)
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition
   ORDER BY e.id_event;
END $$

-- T0: one row iff the transition has an event of that type on a target with that rxpathid.
CREATE OR REPLACE PROCEDURE cluT0findObjects(IN p_transition INT, IN p_type VARCHAR(32), IN p_rxpathid TEXT)
BEGIN
  SELECT e.id_event
    FROM event e
   WHERE e.id_transition = p_transition AND e.event_type <=> p_type AND e.rxpathid <=> p_rxpathid
   LIMIT 1;
END $$

-- T1_C1: as T0 and same C1 groups of start and arrival interface.
CREATE OR REPLACE PROCEDURE cluT1_C1findObjects(IN p_transition INT, IN p_type VARCHAR(32), IN p_rxpathid TEXT, IN p_start_group INT, IN p_arrival_group INT)
BEGIN
  SELECT e.id_event
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition AND e.event_type <=> p_type AND e.rxpathid <=> p_rxpathid
     AND COALESCE(s.C1, 0) = p_start_group AND COALESCE(a.C1, 0) = p_arrival_group
   LIMIT 1;
END $$

-- T1_C2: as T0 and same C2 groups of start and arrival interface.
CREATE OR REPLACE PROCEDURE cluT1_C2findObjects(IN p_transition INT, IN p_type VARCHAR(32), IN p_rxpathid TEXT, IN p_start_group INT, IN p_arrival_group INT)
BEGIN
  SELECT e.id_event
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition AND e.event_type <=> p_type AND e.rxpathid <=> p_rxpathid
     AND COALESCE(s.C2, 0) = p_start_group AND COALESCE(a.C2, 0) = p_arrival_group
   LIMIT 1;
END $$

-- T1_C3: as T0 and same C3 groups of start and arrival interface.
CREATE OR REPLACE PROCEDURE cluT1_C3findObjects(IN p_transition INT, IN p_type VARCHAR(32), IN p_rxpathid TEXT, IN p_start_group INT, IN p_arrival_group INT)
BEGIN
  SELECT e.id_event
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition AND e.event_type <=> p_type AND e.rxpathid <=> p_rxpathid
     AND COALESCE(s.C3, 0) = p_start_group AND COALESCE(a.C3, 0) = p_arrival_group
   LIMIT 1;
END $$

-- T1_C4: as T0 and same C4 groups of start and arrival interface.
CREATE OR REPLACE PROCEDURE cluT1_C4findObjects(IN p_transition INT, IN p_type VARCHAR(32), IN p_rxpathid TEXT, IN p_start_group INT, IN p_arrival_group INT)
BEGIN
  SELECT e.id_event
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition AND e.event_type <=> p_type AND e.rxpathid <=> p_rxpathid
     AND COALESCE(s.C4, 0) = p_start_group AND COALESCE(a.C4, 0) = p_arrival_group
   LIMIT 1;
END $$

-- T2_C1: as T0 and same C1 group of the arrival interface.
CREATE OR REPLACE PROCEDURE cluT2_C1findObjects(IN p_transition INT, IN p_type VARCHAR(32), IN p_rxpathid TEXT, IN p_arrival_group INT)
BEGIN
  SELECT e.id_event
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition AND e.event_type <=> p_type AND e.rxpathid <=> p_rxpathid
     AND COALESCE(a.C1, 0) = p_arrival_group
   LIMIT 1;
END $$

-- T2_C2: as T0 and same C2 group of the arrival interface.
CREATE OR REPLACE PROCEDURE cluT2_C2findObjects(IN p_transition INT, IN p_type VARCHAR(32), IN p_rxpathid TEXT, IN p_arrival_group INT)
BEGIN
  SELECT e.id_event
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition AND e.event_type <=> p_type AND e.rxpathid <=> p_rxpathid
     AND COALESCE(a.C2, 0) = p_arrival_group
   LIMIT 1;
END $$

-- T2_C3: as T0 and same C3 group of the arrival interface.
CREATE OR REPLACE PROCEDURE cluT2_C3findObjects(IN p_transition INT, IN p_type VARCHAR(32), IN p_rxpathid TEXT, IN p_arrival_group INT)
BEGIN
  SELECT e.id_event
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition AND e.event_type <=> p_type AND e.rxpathid <=> p_rxpathid
     AND COALESCE(a.C3, 0) = p_arrival_group
   LIMIT 1;
END $$

-- T2_C4: as T0 and same C4 group of the arrival interface.
CREATE OR REPLACE PROCEDURE cluT2_C4findObjects(IN p_transition INT, IN p_type VARCHAR(32), IN p_rxpathid TEXT, IN p_arrival_group INT)
BEGIN
  SELECT e.id_event
    FROM event e
    JOIN transition t ON t.id_transition = e.id_transition
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE e.id_transition = p_transition AND e.event_type <=> p_type AND e.rxpathid <=> p_rxpathid
     AND COALESCE(a.C4, 0) = p_arrival_group
   LIMIT 1;
END $$

-- Put a transition into a T0 group.
CREATE OR REPLACE PROCEDURE cluModT0Group(IN p_transition INT, IN p_group INT)
BEGIN
  UPDATE transition SET T0 = p_group WHERE id_transition = p_transition;
END $$

-- Put a transition into a T1_C1 group.
CREATE OR REPLACE PROCEDURE cluModT1_C1Group(IN p_transition INT, IN p_group INT)
BEGIN
  UPDATE transition SET T1_C1 = p_group WHERE id_transition = p_transition;
END $$

-- Put a transition into a T1_C2 group.
CREATE OR REPLACE PROCEDURE cluModT1_C2Group(IN p_transition INT, IN p_group INT)
BEGIN
  UPDATE transition SET T1_C2 = p_group WHERE id_transition = p_transition;
END $$

-- Put a transition into a T1_C3 group.
CREATE OR REPLACE PROCEDURE cluModT1_C3Group(IN p_transition INT, IN p_group INT)
BEGIN
  UPDATE transition SET T1_C3 = p_group WHERE id_transition = p_transition;
END $$

-- Put a transition into a T1_C4 group.
CREATE OR REPLACE PROCEDURE cluModT1_C4Group(IN p_transition INT, IN p_group INT)
BEGIN
  UPDATE transition SET T1_C4 = p_group WHERE id_transition = p_transition;
END $$

-- Put a transition into a T2_C1 group.
CREATE OR REPLACE PROCEDURE cluModT2_C1Group(IN p_transition INT, IN p_group INT)
BEGIN
  UPDATE transition SET T2_C1 = p_group WHERE id_transition = p_transition;
END $$

-- Put a transition into a T2_C2 group.
CREATE OR REPLACE PROCEDURE cluModT2_C2Group(IN p_transition INT, IN p_group INT)
BEGIN
  UPDATE transition SET T2_C2 = p_group WHERE id_transition = p_transition;
END $$

-- Put a transition into a T2_C3 group.
CREATE OR REPLACE PROCEDURE cluModT2_C3Group(IN p_transition INT, IN p_group INT)
BEGIN
  UPDATE transition SET T2_C3 = p_group WHERE id_transition = p_transition;
END $$

-- Put a transition into a T2_C4 group.
CREATE OR REPLACE PROCEDURE cluModT2_C4Group(IN p_transition INT, IN p_group INT)
BEGIN
  UPDATE transition SET T2_C4 = p_group WHERE id_transition = p_transition;
END $$

-- Cross-trace clustering ---------------------------------------------------------

-- Snapshot of a trace's groups, taken before Cluster Traces / Transition Traces change them.
-- The first snapshot wins until restore: Transition Traces after Cluster Traces, or a second
-- Cluster Traces, would otherwise save the merged groups and Restore could not undo them.
CREATE OR REPLACE PROCEDURE preReportModDelta(IN p_trace INT)
BEGIN
  IF (SELECT pre_saved FROM trace WHERE id_trace = p_trace) = 0 THEN
    UPDATE interface
       SET pre_C1 = C1, pre_C2 = C2, pre_C3 = C3, pre_C4 = C4
     WHERE id_trace = p_trace;
    UPDATE transition
       SET pre_T0 = T0, pre_T1_C1 = T1_C1, pre_T1_C2 = T1_C2, pre_T1_C3 = T1_C3, pre_T1_C4 = T1_C4,
           pre_T2_C1 = T2_C1, pre_T2_C2 = T2_C2, pre_T2_C3 = T2_C3, pre_T2_C4 = T2_C4
     WHERE id_trace = p_trace;
    UPDATE trace SET pre_saved = 1 WHERE id_trace = p_trace;
  END IF;
END $$

-- C1 groups present in a trace.
CREATE OR REPLACE PROCEDURE cluRiaSelInterfacesC1(IN p_trace INT)
BEGIN
  SELECT DISTINCT C1 FROM interface WHERE id_trace = p_trace ORDER BY C1;
END $$

-- C2 groups present in a trace.
CREATE OR REPLACE PROCEDURE cluRiaSelInterfacesC2(IN p_trace INT)
BEGIN
  SELECT DISTINCT C2 FROM interface WHERE id_trace = p_trace ORDER BY C2;
END $$

-- C3 groups present in a trace.
CREATE OR REPLACE PROCEDURE cluRiaSelInterfacesC3(IN p_trace INT)
BEGIN
  SELECT DISTINCT C3 FROM interface WHERE id_trace = p_trace ORDER BY C3;
END $$

-- C4 groups present in a trace.
CREATE OR REPLACE PROCEDURE cluRiaSelInterfacesC4(IN p_trace INT)
BEGIN
  SELECT DISTINCT C4 FROM interface WHERE id_trace = p_trace ORDER BY C4;
END $$

-- Merge C1 group b of a trace into group a.
CREATE OR REPLACE PROCEDURE modRiaGroupC1(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE interface SET C1 = p_group_a WHERE id_trace = p_trace AND C1 = p_group_b;
END $$

-- Merge C2 group b of a trace into group a.
CREATE OR REPLACE PROCEDURE modRiaGroupC2(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE interface SET C2 = p_group_a WHERE id_trace = p_trace AND C2 = p_group_b;
END $$

-- Merge C3 group b of a trace into group a.
CREATE OR REPLACE PROCEDURE modRiaGroupC3(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE interface SET C3 = p_group_a WHERE id_trace = p_trace AND C3 = p_group_b;
END $$

-- Merge C4 group b of a trace into group a.
CREATE OR REPLACE PROCEDURE modRiaGroupC4(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE interface SET C4 = p_group_a WHERE id_trace = p_trace AND C4 = p_group_b;
END $$

-- T0 groups present in a trace (not reached from the GUI).
CREATE OR REPLACE PROCEDURE cluRiaSeltransitionT0(IN p_trace INT)
BEGIN
  SELECT DISTINCT T0 FROM transition WHERE id_trace = p_trace ORDER BY T0;
END $$

-- T1_C1 groups present in a trace.
CREATE OR REPLACE PROCEDURE cluRiaSeltransitionT1_C1(IN p_trace INT)
BEGIN
  SELECT DISTINCT T1_C1 FROM transition WHERE id_trace = p_trace ORDER BY T1_C1;
END $$

-- T1_C2 groups present in a trace (not reached from the GUI).
CREATE OR REPLACE PROCEDURE cluRiaSeltransitionT1_C2(IN p_trace INT)
BEGIN
  SELECT DISTINCT T1_C2 FROM transition WHERE id_trace = p_trace ORDER BY T1_C2;
END $$

-- T1_C3 groups present in a trace (not reached from the GUI).
CREATE OR REPLACE PROCEDURE cluRiaSeltransitionT1_C3(IN p_trace INT)
BEGIN
  SELECT DISTINCT T1_C3 FROM transition WHERE id_trace = p_trace ORDER BY T1_C3;
END $$

-- T1_C4 groups present in a trace (not reached from the GUI).
CREATE OR REPLACE PROCEDURE cluRiaSeltransitionT1_C4(IN p_trace INT)
BEGIN
  SELECT DISTINCT T1_C4 FROM transition WHERE id_trace = p_trace ORDER BY T1_C4;
END $$

-- T2_C1 groups present in a trace (not reached from the GUI).
CREATE OR REPLACE PROCEDURE cluRiaSeltransitionT2_C1(IN p_trace INT)
BEGIN
  SELECT DISTINCT T2_C1 FROM transition WHERE id_trace = p_trace ORDER BY T2_C1;
END $$

-- T2_C2 groups present in a trace (not reached from the GUI).
CREATE OR REPLACE PROCEDURE cluRiaSeltransitionT2_C2(IN p_trace INT)
BEGIN
  SELECT DISTINCT T2_C2 FROM transition WHERE id_trace = p_trace ORDER BY T2_C2;
END $$

-- T2_C3 groups present in a trace (not reached from the GUI).
CREATE OR REPLACE PROCEDURE cluRiaSeltransitionT2_C3(IN p_trace INT)
BEGIN
  SELECT DISTINCT T2_C3 FROM transition WHERE id_trace = p_trace ORDER BY T2_C3;
END $$

-- T2_C4 groups present in a trace (not reached from the GUI).
CREATE OR REPLACE PROCEDURE cluRiaSeltransitionT2_C4(IN p_trace INT)
BEGIN
  SELECT DISTINCT T2_C4 FROM transition WHERE id_trace = p_trace ORDER BY T2_C4;
END $$

-- Merge T0 group b of a trace into group a (not reached from the GUI).
CREATE OR REPLACE PROCEDURE modRiaGroupT0(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE transition SET T0 = p_group_a WHERE id_trace = p_trace AND T0 = p_group_b;
END $$

-- Merge T1_C1 group b of a trace into group a.
CREATE OR REPLACE PROCEDURE modRiaGroupT1_C1(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE transition SET T1_C1 = p_group_a WHERE id_trace = p_trace AND T1_C1 = p_group_b;
END $$

-- Merge T1_C2 group b of a trace into group a (not reached from the GUI).
CREATE OR REPLACE PROCEDURE modRiaGroupT1_C2(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE transition SET T1_C2 = p_group_a WHERE id_trace = p_trace AND T1_C2 = p_group_b;
END $$

-- Merge T1_C3 group b of a trace into group a (not reached from the GUI).
CREATE OR REPLACE PROCEDURE modRiaGroupT1_C3(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE transition SET T1_C3 = p_group_a WHERE id_trace = p_trace AND T1_C3 = p_group_b;
END $$

-- Merge T1_C4 group b of a trace into group a (not reached from the GUI).
CREATE OR REPLACE PROCEDURE modRiaGroupT1_C4(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE transition SET T1_C4 = p_group_a WHERE id_trace = p_trace AND T1_C4 = p_group_b;
END $$

-- Merge T2_C1 group b of a trace into group a (not reached from the GUI).
CREATE OR REPLACE PROCEDURE modRiaGroupT2_C1(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE transition SET T2_C1 = p_group_a WHERE id_trace = p_trace AND T2_C1 = p_group_b;
END $$

-- Merge T2_C2 group b of a trace into group a (not reached from the GUI).
CREATE OR REPLACE PROCEDURE modRiaGroupT2_C2(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE transition SET T2_C2 = p_group_a WHERE id_trace = p_trace AND T2_C2 = p_group_b;
END $$

-- Merge T2_C3 group b of a trace into group a (not reached from the GUI).
CREATE OR REPLACE PROCEDURE modRiaGroupT2_C3(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE transition SET T2_C3 = p_group_a WHERE id_trace = p_trace AND T2_C3 = p_group_b;
END $$

-- Merge T2_C4 group b of a trace into group a (not reached from the GUI).
CREATE OR REPLACE PROCEDURE modRiaGroupT2_C4(IN p_group_a INT, IN p_group_b INT, IN p_trace INT)
BEGIN
  UPDATE transition SET T2_C4 = p_group_a WHERE id_trace = p_trace AND T2_C4 = p_group_b;
END $$

-- Reports and DOT ----------------------------------------------------------------

-- One row per interface of a trace: 1 in column k iff no earlier interface of the same
-- trace has the same Ck group (a new state), else 0.
CREATE OR REPLACE PROCEDURE reportLengthGraph(IN p_trace INT)
BEGIN
  SELECT NOT EXISTS (SELECT 1 FROM interface e WHERE e.id_trace = i.id_trace
                       AND e.id_interface < i.id_interface AND e.C1 = i.C1),
         NOT EXISTS (SELECT 1 FROM interface e WHERE e.id_trace = i.id_trace
                       AND e.id_interface < i.id_interface AND e.C2 = i.C2),
         NOT EXISTS (SELECT 1 FROM interface e WHERE e.id_trace = i.id_trace
                       AND e.id_interface < i.id_interface AND e.C3 = i.C3),
         NOT EXISTS (SELECT 1 FROM interface e WHERE e.id_trace = i.id_trace
                       AND e.id_interface < i.id_interface AND e.C4 = i.C4)
    FROM interface i
   WHERE i.id_trace = p_trace
   ORDER BY i.id_interface;
END $$

-- As reportLengthGraph, but a state is new only if no interface of ANY trace with a
-- smaller id has the same group.
CREATE OR REPLACE PROCEDURE reportLengthGraphAll(IN p_trace INT)
BEGIN
  SELECT NOT EXISTS (SELECT 1 FROM interface e
                      WHERE e.id_interface < i.id_interface AND e.C1 = i.C1),
         NOT EXISTS (SELECT 1 FROM interface e
                      WHERE e.id_interface < i.id_interface AND e.C2 = i.C2),
         NOT EXISTS (SELECT 1 FROM interface e
                      WHERE e.id_interface < i.id_interface AND e.C3 = i.C3),
         NOT EXISTS (SELECT 1 FROM interface e
                      WHERE e.id_interface < i.id_interface AND e.C4 = i.C4)
    FROM interface i
   WHERE i.id_trace = p_trace
   ORDER BY i.id_interface;
END $$

-- DOT edges over C1 states: one row per transition (start group, arrival group,
-- event type, event target xpath); the first row's start is the initial state.
CREATE OR REPLACE PROCEDURE dotTraceC1(IN p_trace INT)
BEGIN
  SELECT COALESCE(s.C1, 0), COALESCE(a.C1, 0), e.event_type, e.xpath
    FROM transition t
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
    LEFT JOIN event e ON e.id_transition = t.id_transition
   WHERE t.id_trace = p_trace
   ORDER BY t.id_transition, e.id_event;
END $$

-- DOT edges over C2 states: one row per transition (start group, arrival group,
-- event type, event target xpath); the first row's start is the initial state.
CREATE OR REPLACE PROCEDURE dotTraceC2(IN p_trace INT)
BEGIN
  SELECT COALESCE(s.C2, 0), COALESCE(a.C2, 0), e.event_type, e.xpath
    FROM transition t
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
    LEFT JOIN event e ON e.id_transition = t.id_transition
   WHERE t.id_trace = p_trace
   ORDER BY t.id_transition, e.id_event;
END $$

-- DOT edges over C3 states: one row per transition (start group, arrival group,
-- event type, event target xpath); the first row's start is the initial state.
CREATE OR REPLACE PROCEDURE dotTraceC3(IN p_trace INT)
BEGIN
  SELECT COALESCE(s.C3, 0), COALESCE(a.C3, 0), e.event_type, e.xpath
    FROM transition t
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
    LEFT JOIN event e ON e.id_transition = t.id_transition
   WHERE t.id_trace = p_trace
   ORDER BY t.id_transition, e.id_event;
END $$

-- DOT edges over C4 states: one row per transition (start group, arrival group,
-- event type, event target xpath); the first row's start is the initial state.
CREATE OR REPLACE PROCEDURE dotTraceC4(IN p_trace INT)
BEGIN
  SELECT COALESCE(s.C4, 0), COALESCE(a.C4, 0), e.event_type, e.xpath
    FROM transition t
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
    LEFT JOIN event e ON e.id_transition = t.id_transition
   WHERE t.id_trace = p_trace
   ORDER BY t.id_transition, e.id_event;
END $$

-- Expected FSM: one row per transition (start label, arrival label, transition label).
CREATE OR REPLACE PROCEDURE dotExpectedFsm(IN p_trace INT)
BEGIN
  SELECT s.label, a.label, t.label
    FROM transition t
    LEFT JOIN interface s ON s.id_interface = t.id_interface_start
    LEFT JOIN interface a ON a.id_interface = t.id_interface_arrival
   WHERE t.id_trace = p_trace
   ORDER BY t.id_transition;
END $$

-- Clustering report: expected label and C1..C4 of each interface, grouped by label.
CREATE OR REPLACE PROCEDURE reportClustering(IN p_trace INT)
BEGIN
  SELECT label, C1, C2, C3, C4
    FROM interface
   WHERE id_trace = p_trace
   ORDER BY label, id_interface;
END $$

-- Expected label and C1..C4 of each interface in capture order.
CREATE OR REPLACE PROCEDURE reportClusteringExpected(IN p_trace INT)
BEGIN
  SELECT label, C1, C2, C3, C4
    FROM interface
   WHERE id_trace = p_trace
   ORDER BY id_interface;
END $$

-- Partitions for distance.java ---------------------------------------------------

-- Tool partition, C1: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceC1(IN p_trace INT)
BEGIN
  SELECT DISTINCT C1 FROM interface WHERE id_trace = p_trace ORDER BY C1;
END $$

-- Tool partition, C2: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceC2(IN p_trace INT)
BEGIN
  SELECT DISTINCT C2 FROM interface WHERE id_trace = p_trace ORDER BY C2;
END $$

-- Tool partition, C3: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceC3(IN p_trace INT)
BEGIN
  SELECT DISTINCT C3 FROM interface WHERE id_trace = p_trace ORDER BY C3;
END $$

-- Tool partition, C4: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceC4(IN p_trace INT)
BEGIN
  SELECT DISTINCT C4 FROM interface WHERE id_trace = p_trace ORDER BY C4;
END $$

-- Tool partition, C1: the interfaces of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceInterfaceC1(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_interface FROM interface WHERE id_trace = p_trace AND C1 = p_group ORDER BY id_interface;
END $$

-- Tool partition, C2: the interfaces of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceInterfaceC2(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_interface FROM interface WHERE id_trace = p_trace AND C2 = p_group ORDER BY id_interface;
END $$

-- Tool partition, C3: the interfaces of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceInterfaceC3(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_interface FROM interface WHERE id_trace = p_trace AND C3 = p_group ORDER BY id_interface;
END $$

-- Tool partition, C4: the interfaces of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceInterfaceC4(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_interface FROM interface WHERE id_trace = p_trace AND C4 = p_group ORDER BY id_interface;
END $$

-- Tool partition, T0: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceT0(IN p_trace INT)
BEGIN
  SELECT DISTINCT T0 FROM transition WHERE id_trace = p_trace ORDER BY T0;
END $$

-- Tool partition, T1_C1: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceT1_C1(IN p_trace INT)
BEGIN
  SELECT DISTINCT T1_C1 FROM transition WHERE id_trace = p_trace ORDER BY T1_C1;
END $$

-- Tool partition, T1_C2: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceT1_C2(IN p_trace INT)
BEGIN
  SELECT DISTINCT T1_C2 FROM transition WHERE id_trace = p_trace ORDER BY T1_C2;
END $$

-- Tool partition, T1_C3: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceT1_C3(IN p_trace INT)
BEGIN
  SELECT DISTINCT T1_C3 FROM transition WHERE id_trace = p_trace ORDER BY T1_C3;
END $$

-- Tool partition, T1_C4: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceT1_C4(IN p_trace INT)
BEGIN
  SELECT DISTINCT T1_C4 FROM transition WHERE id_trace = p_trace ORDER BY T1_C4;
END $$

-- Tool partition, T2_C1: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceT2_C1(IN p_trace INT)
BEGIN
  SELECT DISTINCT T2_C1 FROM transition WHERE id_trace = p_trace ORDER BY T2_C1;
END $$

-- Tool partition, T2_C2: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceT2_C2(IN p_trace INT)
BEGIN
  SELECT DISTINCT T2_C2 FROM transition WHERE id_trace = p_trace ORDER BY T2_C2;
END $$

-- Tool partition, T2_C3: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceT2_C3(IN p_trace INT)
BEGIN
  SELECT DISTINCT T2_C3 FROM transition WHERE id_trace = p_trace ORDER BY T2_C3;
END $$

-- Tool partition, T2_C4: the groups present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceT2_C4(IN p_trace INT)
BEGIN
  SELECT DISTINCT T2_C4 FROM transition WHERE id_trace = p_trace ORDER BY T2_C4;
END $$

-- Tool partition, T0: the transitions of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceTransitionT0(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace AND T0 = p_group ORDER BY id_transition;
END $$

-- Tool partition, T1_C1: the transitions of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceTransitionT1_C1(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace AND T1_C1 = p_group ORDER BY id_transition;
END $$

-- Tool partition, T1_C2: the transitions of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceTransitionT1_C2(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace AND T1_C2 = p_group ORDER BY id_transition;
END $$

-- Tool partition, T1_C3: the transitions of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceTransitionT1_C3(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace AND T1_C3 = p_group ORDER BY id_transition;
END $$

-- Tool partition, T1_C4: the transitions of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceTransitionT1_C4(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace AND T1_C4 = p_group ORDER BY id_transition;
END $$

-- Tool partition, T2_C1: the transitions of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceTransitionT2_C1(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace AND T2_C1 = p_group ORDER BY id_transition;
END $$

-- Tool partition, T2_C2: the transitions of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceTransitionT2_C2(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace AND T2_C2 = p_group ORDER BY id_transition;
END $$

-- Tool partition, T2_C3: the transitions of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceTransitionT2_C3(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace AND T2_C3 = p_group ORDER BY id_transition;
END $$

-- Tool partition, T2_C4: the transitions of a trace in one group.
CREATE OR REPLACE PROCEDURE partitionDistanceTransitionT2_C4(IN p_trace INT, IN p_group INT)
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace AND T2_C4 = p_group ORDER BY id_transition;
END $$

-- Expected partition of interfaces: the labels present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceExpected(IN p_trace INT)
BEGIN
  SELECT label FROM interface WHERE id_trace = p_trace GROUP BY label ORDER BY MIN(id_interface);
END $$

-- Expected partition of interfaces: the interfaces of a trace with one label.
CREATE OR REPLACE PROCEDURE partitionDistanceInterfaceExpected(IN p_trace INT, IN p_label VARCHAR(255))
BEGIN
  SELECT id_interface FROM interface WHERE id_trace = p_trace AND label <=> p_label ORDER BY id_interface;
END $$

-- Expected partition of transitions: the labels present in a trace.
CREATE OR REPLACE PROCEDURE partitionDistanceTlabelExpected(IN p_trace INT)
BEGIN
  SELECT label FROM transition WHERE id_trace = p_trace GROUP BY label ORDER BY MIN(id_transition);
END $$

-- Expected partition of transitions: the transitions of a trace with one label.
CREATE OR REPLACE PROCEDURE partitionDistanceTransitionExpected(IN p_trace INT, IN p_label VARCHAR(255))
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace AND label <=> p_label ORDER BY id_transition;
END $$

-- Same as partitionDistanceTlabelExpected (not reached from the GUI).
CREATE OR REPLACE PROCEDURE partitionTransitionExpected(IN p_trace INT)
BEGIN
  SELECT label FROM transition WHERE id_trace = p_trace GROUP BY label ORDER BY MIN(id_transition);
END $$

-- Same as partitionDistanceTransitionExpected (not reached from the GUI).
CREATE OR REPLACE PROCEDURE partitiontransitionTraceExpected(IN p_trace INT, IN p_label VARCHAR(255))
BEGIN
  SELECT id_transition FROM transition WHERE id_trace = p_trace AND label <=> p_label ORDER BY id_transition;
END $$

-- Restore ------------------------------------------------------------------------

-- Put a trace's groups back to the snapshot (own ids if never snapshotted); the next
-- preReportModDelta takes a new one.
CREATE OR REPLACE PROCEDURE `restore`(IN p_trace INT)
BEGIN
  UPDATE interface
     SET C1 = pre_C1, C2 = pre_C2, C3 = pre_C3, C4 = pre_C4
   WHERE id_trace = p_trace;
  UPDATE transition
     SET T0 = pre_T0, T1_C1 = pre_T1_C1, T1_C2 = pre_T1_C2, T1_C3 = pre_T1_C3, T1_C4 = pre_T1_C4,
         T2_C1 = pre_T2_C1, T2_C2 = pre_T2_C2, T2_C3 = pre_T2_C3, T2_C4 = pre_T2_C4
   WHERE id_trace = p_trace;
  UPDATE trace SET pre_saved = 0 WHERE id_trace = p_trace;
END $$

DELIMITER ;
